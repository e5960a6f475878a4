/*
 * A checkable favourite chip that holds one Fav tag, works out whether it is checked by looking it
 * up in a list of faved items, and drives a Lottie icon plus a FavRenderer that paints the fill,
 * the border and the text colour. The constructor picks an off-to-on and on-to-off composition
 * pair from the style attribute and gives the renderer getters back into this view, so the two
 * share the checked state. bind has to run before setChecked so that favType is set. Taps become a
 * press-alpha effect and a click that asks the listener for the opposite state, along with a
 * result callback.
 */
package jp.co.jaldavan.entry.ui.common.fav;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

import com.airbnb.lottie.LottieAnimationView;
import jp.co.jaldavan.entry.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import favorites.FavedItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.co.jaldavan.entry.ui.common.fav.model.ActivityTag;
import jp.co.jaldavan.entry.ui.common.fav.model.Fav;
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag;

import favview.CheckedStateGetter;
import favview.FavRenderer;
import favview.FavResultCallback;
import favview.IconCompositionListener;
import favview.LayoutCallback;
import favview.ThrottledClickListener;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.LottieListener;

import enums.EnumOrdinals;

import kotlin.Unit;

public final class FavLayout extends LinearLayout implements Checkable {
    /**
     * Zero means favType is not set yet, and setChecked throws while it still holds this value.
     */
    public static final int DEFAULT_FAV_TYPE = 0;
    /**
     * Both tasks start loading when the view is built, and a listener added later receives the
     * composition once it is ready.
     */
    public final LottieTask<LottieComposition> offToOnComposition;
    public final LottieTask<LottieComposition> onToOffComposition;
    /**
     * The renderer reads checked through CheckedStateGetter, while this view reads the renderer's
     * animator, progress, colours, bounds and text view when drawing and sizing.
     */
    public final FavRenderer favRenderer;
    /**
     * The press interpolator and duration are used only to fade alpha back to 1 on release or
     * cancel.
     */
    public final Interpolator pressInterpolator;
    public final long pressDuration;
    /**
     * bind sets this to 2 for an ActivityTag and to 1 for a SoftTag.
     */
    public int favType;
    public boolean checked;
    /**
     * When true, setChecked only stores the state and redraws, and it leaves the icon untouched.
     */
    public boolean animationSuppressed;
    /**
     * Called with the requested new checked state and a callback for the result.
     */
    public Function2<? super Boolean, ? super Function1<? super Boolean, Unit>, Unit> onItemClickListener;
    /**
     * Stays null until bind runs, and updateCheckedState does nothing while it is null.
     */
    public Fav fav;

    public FavLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FavLayout);
        // Reads the first FavLayout styleable attribute, defaulting to 0, and uses it to pick one
        // of two style values that decide the icon files and the renderer style.
        int favStyle = EnumOrdinals.values(2)[obtainStyledAttributes.getInt(0, 0)];
        int styleOrdinal = EnumOrdinals.ordinal(favStyle);
        // Style ordinal 0 loads the default icon transitions and ordinal 1 loads the black
        // variants.
        if (styleOrdinal == 0) {
            this.offToOnComposition = LottieCompositionFactory.fromRawRes(context, R.raw.fav_off_to_on);
            this.onToOffComposition = LottieCompositionFactory.fromRawRes(context, R.raw.fav_on_to_off);
        } else if (styleOrdinal != 1) {
            throw new NoWhenBranchMatchedException();
        } else {
            this.offToOnComposition = LottieCompositionFactory.fromRawRes(context, R.raw.fav_on_black_off_to_on);
            this.onToOffComposition = LottieCompositionFactory.fromRawRes(context, R.raw.fav_on_black_on_to_off);
        }
        obtainStyledAttributes.recycle();
        this.favRenderer = new FavRenderer(context, new CheckedStateGetter(this), new LayoutCallback(this), favStyle);
        this.pressInterpolator = AnimationUtils.loadInterpolator(context, R.anim.curve_easeout);
        this.pressDuration = context.getResources().getInteger(R.integer.entry_short_time);
        // A LinearLayout skips onDraw by default, so without this the renderer's fill and border
        // would never be painted.
        setWillNotDraw(false);
    }

    private final Fav getFav() {
        return this.fav;
    }

    private final void set_checked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /**
     * Plays the icon transition that matches the current checked state, so it should be called
     * after checked has changed. It also restarts the renderer animator from 0 to 1 so that onDraw
     * blends the colours. The flag 1 goes with off-to-on when checked, and the flag 0 with
     * on-to-off.
     */
    public final void playFavAnimation() {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottie_fav_icon);
        LottieListener<LottieComposition> listener;
        LottieTask<LottieComposition> task;
        if (this.checked) {
            listener = new IconCompositionListener(lottieAnimationView, 1);
            task = this.offToOnComposition;
        } else {
            listener = new IconCompositionListener(lottieAnimationView, 0);
            task = this.onToOffComposition;
        }
        task.addListener(listener);
        // Rewinds the icon so the transition plays from its first frame.
        lottieAnimationView.setProgress(0.0f);
        lottieAnimationView.setSpeed(1.0f / 1);
        lottieAnimationView.playAnimation();
        FavRenderer renderer = this.favRenderer;
        Animator animator = renderer.animator;
        // Cancels any transition still running so that two animators never drive the same progress
        // at once.
        if (animator != null) {
            animator.cancel();
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(renderer.duration);
        ofFloat.setInterpolator(renderer.interpolator);
        ofFloat.addUpdateListener(renderer.new ProgressUpdateListener());
        ofFloat.start();
        // Stored so that onDraw can see it running and the next call can cancel it.
        renderer.animator = ofFloat;
    }

    /**
     * A null list means there is no faved data, so the chip is shown unchecked. Any Fav that is
     * neither an ActivityTag nor a SoftTag throws.
     */
    public final void bind(Fav fav, List<? extends FavedItem> list) {
        int type;
        if (fav instanceof ActivityTag) {
            type = 2;
        } else if (fav instanceof SoftTag) {
            type = 1;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // favType is set before the checked state is applied, because setChecked throws while
        // favType is still 0.
        this.favType = type;
        this.fav = fav;
        if (list != null) {
            updateCheckedState(list);
        } else {
            setChecked(false);
        }
    }

    /**
     * An ActivityTag matches only an ActivityItem whose activityId and eventId are both equal, and
     * a SoftTag matches only a SoftItem whose id equals its tag id. areEqual is null-safe, so two
     * null ids count as a match. An empty list, or no match, leaves the chip unchecked.
     */
    public final void updateCheckedState(List<? extends FavedItem> favedList) {
        boolean faved = false;
        Fav fav = getFav();
        if (fav == null) {
            return;
        }
        if (fav instanceof ActivityTag) {
            ActivityTag activityTag = (ActivityTag) fav;
            String eventId = activityTag.getEventId();
            String activityId = activityTag.getActivityId();
            Iterable iterable = favedList;
            // An empty collection skips the scan, so faved stays false.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    FavedItem item = (FavedItem) it.next();
                    if (item instanceof FavedItem.ActivityItem
                            && Intrinsics.areEqual(((FavedItem.ActivityItem) item).activityId, activityId)
                            && Intrinsics.areEqual(((FavedItem.ActivityItem) item).eventId, eventId)) {
                        faved = true;
                        break;
                    }
                }
            }
        } else if (fav instanceof SoftTag) {
            String tagId = ((SoftTag) fav).getTagId();
            Iterable iterable2 = favedList;
            if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    FavedItem item = (FavedItem) it2.next();
                    if (item instanceof FavedItem.SoftItem && Intrinsics.areEqual(((FavedItem.SoftItem) item).id, tagId)) {
                        faved = true;
                        break;
                    }
                }
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // This acts only if the state differs or the icon has no composition yet.
        setChecked(faved);
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View findViewById = findViewById(R.id.fav_layout);
        View favLayoutView = (FavLayout) findViewById;
        // Passes the toggled state and a result callback to the item click listener
        final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
            ClickAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                FavLayout layout = FavLayout.this;
                Function2 listener = layout.onItemClickListener;
                if (listener != null) {
                    // Asks for the inverse of the current state, and checked is not changed here.
                    listener.invoke(!layout.checked, new FavResultCallback(layout));
                }
                return Unit.INSTANCE;
            }
        }
        ClickAction action = new ClickAction();
        // Holds the last click time shared with ThrottledClickListener across clicks.
        Ref.LongRef lastClickTime = new Ref.LongRef();
        favLayoutView.setOnClickListener(new ThrottledClickListener(lastClickTime, action));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        FavRenderer renderer = this.favRenderer;
        Animator animator = renderer.animator;
        boolean animating = false;
        if (animator != null && animator.isRunning()) {
            animating = true;
        }
        int uncheckedTextColor = renderer.uncheckedTextColor;
        Function0<Boolean> checkedProvider = renderer.checkedProvider;
        int checkedTextColor = renderer.checkedTextColor;
        int borderColor = renderer.borderColor;
        int checkedColor = renderer.checkedColor;
        if (animating) {
            if (checkedProvider.invoke().booleanValue()) {
                int transitionFillColor = renderer.transitionFillColor;
                renderer.drawFill(canvas, ColorUtils.blendARGB(transitionFillColor, checkedColor, renderer.progress));
                renderer.drawBorder(canvas, ColorUtils.blendARGB(borderColor, checkedColor, renderer.progress));
                TextView textView = renderer.textView;
                if (textView == null) {
                    return;
                }
                // The text starts its blend from borderColor rather than from uncheckedTextColor.
                textView.setTextColor(ColorUtils.blendARGB(borderColor, checkedTextColor, renderer.progress));
                return;
            }
            int transitionFillColor = renderer.transitionFillColor;
            renderer.drawFill(canvas, ColorUtils.blendARGB(checkedColor, transitionFillColor, renderer.progress));
            renderer.drawBorder(canvas, ColorUtils.blendARGB(checkedColor, borderColor, renderer.progress));
            TextView textView2 = renderer.textView;
            if (textView2 == null) {
                return;
            }
            textView2.setTextColor(ColorUtils.blendARGB(checkedTextColor, uncheckedTextColor, renderer.progress));
        } else if (checkedProvider.invoke().booleanValue()) {
            renderer.drawFill(canvas, checkedColor);
            TextView textView3 = renderer.textView;
            if (textView3 != null) {
                textView3.setTextColor(checkedTextColor);
            }
        } else {
            renderer.drawFill(canvas, renderer.uncheckedFillColor);
            renderer.drawBorder(canvas, borderColor);
            TextView textView4 = renderer.textView;
            if (textView4 != null) {
                textView4.setTextColor(uncheckedTextColor);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The fav_text child must be an AppCompatTextView. Until this runs, textView is null and
        // onDraw leaves the text colour alone.
        this.favRenderer.textView = (AppCompatTextView) findViewById(R.id.fav_text);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        FavRenderer renderer = this.favRenderer;
        RectF rectF = renderer.bounds;
        // Inset by half the stroke so the outline stays inside the view
        float inset = renderer.strokeWidth * 0.5f;
        rectF.set(inset, inset, width - inset, height - inset);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN (0) dims the view to alpha 0.5 and ACTION_UP (1) fades it back and clicks.
        // ACTION_CANCEL (3) only fades it back, and every other action goes to super. Returning
        // true on down keeps the later events coming to this view.
        int action = event.getAction();
        if (action != 0) {
            long duration = this.pressDuration;
            Interpolator interpolator = this.pressInterpolator;
            if (action != 1) {
                if (action != 3) {
                    return super.onTouchEvent(event);
                }
                animate().alpha(1.0f).setInterpolator(interpolator).setDuration(duration).start();
                return true;
            }
            animate().alpha(1.0f).setInterpolator(interpolator).setDuration(duration).start();
            // Runs the click listener that onAttachedToWindow installed.
            performClick();
            return true;
        }
        setAlpha(0.5f);
        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        // Nothing to do when the state is unchanged and the icon already has a composition
        if (this.checked != checked || ((LottieAnimationView) findViewById(R.id.lottie_fav_icon)).getComposition() == null) {
            set_checked(checked);
            if (!this.animationSuppressed) {
                int type = this.favType;
                // Reached when setChecked runs before bind.
                if (type == 0) {
                    Intrinsics.throwUninitializedPropertyAccessException("favType");
                    throw null;
                }
                int typeOrdinal = EnumOrdinals.ordinal(type);
                // Ordinal 1 loads the default raw files directly whatever the style, and ordinal 0
                // waits on the preloaded style-specific tasks.
                if (typeOrdinal != 0) {
                    if (typeOrdinal == 1) {
                        if (this.checked) {
                            ((LottieAnimationView) findViewById(R.id.lottie_fav_icon)).setAnimation(R.raw.fav_off_to_on);
                        } else {
                            ((LottieAnimationView) findViewById(R.id.lottie_fav_icon)).setAnimation(R.raw.fav_on_to_off);
                        }
                    }
                } else {
                    View findViewById = findViewById(R.id.lottie_fav_icon);
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById;
                    if (this.checked) {
                        this.offToOnComposition.addListener(new IconCompositionListener(lottieAnimationView, 1));
                    } else {
                        this.onToOffComposition.addListener(new IconCompositionListener(lottieAnimationView, 0));
                    }
                }
                ((LottieAnimationView) findViewById(R.id.lottie_fav_icon)).setProgress(1.0f);
            }
        }
    }

    public final void setOnItemClickListener(Function2<? super Boolean, ? super Function1<? super Boolean, Unit>, Unit> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public final void toggle() {
        // Goes through setChecked so that the icon is updated as well as the state.
        setChecked(!this.checked);
    }
}
