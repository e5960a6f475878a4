/*
 * A status view for the GPS check-in header that can inflate a data-binding layout into itself and
 * carries a StateHolder and a LaunchSafe, both supplied after construction. The getters act as
 * late-initialized properties: they return the stored value or throw an
 * UninitializedPropertyAccessException. The setters reject null, so callers have to set both
 * values before reading them.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.top.list.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import shared.app.main.module.ui.checkin.gps.top.StateHolder;
import shared.app.main.module.ui.checkin.gps.top.list.view.BaseStatusView;
import shared.app.main.module.util.coroutine.LaunchSafe;

/**
 * チェックイン状態を表すViewBlock.
 */
public final
class CheckInGPSHeaderStatusView extends BaseStatusView {
    /**
     * Passes 0 as the default style attribute to BaseStatusView.
     */
    public CheckInGPSHeaderStatusView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
    
    public static final
    ViewDataBinding inflateBinding(final CheckInGPSHeaderStatusView view, final int layoutId, final LifecycleOwner lifecycleOwner) {
        // The inflated layout is attached to this view directly (attachToRoot is true), so the
        // caller must not add the root again.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), layoutId, view, true);
        Intrinsics.checkNotNullExpressionValue(binding, "this");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "this.root");
        // The root starts hidden, so code elsewhere has to make it visible.
        root.setVisibility(View.GONE);
        // With a lifecycle owner set, LiveData bound in the layout is observed and updates only
        // while that owner is active.
        binding.setLifecycleOwner(lifecycleOwner);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate<\u2026 lifecycleOwner\n        }");
        return binding;
    }
    public final
    LaunchSafe getLaunchSafe()
        {
            {
                LaunchSafe val = launchSafe;
                if (val != null) return val;
            }
            // Reached only when launchSafe was never set; the throw null after it is never reached
            // because this call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("launchSafe");
            throw null;
        }
    public final
    StateHolder getStateHolder()
        {
            {
                StateHolder val = stateHolder;
                if (val != null) return val;
            }
            Intrinsics.throwUninitializedPropertyAccessException("stateHolder");
            throw null;
        }
    public final
    void setLaunchSafe(final LaunchSafe launchSafe)
        {
            {
                Intrinsics.checkNotNullParameter(launchSafe, "<set-?>");
                this.launchSafe = launchSafe;
            }
        }
    public final
    void setStateHolder(final StateHolder stateHolder)
        {
            {
                Intrinsics.checkNotNullParameter(stateHolder, "<set-?>");
                this.stateHolder = stateHolder;
            }
        }
    /**
     * Each view gets its own AnimatorSet. The public fields below can also be read directly, which
     * returns null instead of throwing when a value is unset.
     */
    public AnimatorSet animatorSet = new AnimatorSet();
    public View headerView;
    public StateHolder stateHolder;
    public LaunchSafe launchSafe;
}
