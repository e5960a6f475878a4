/*
 * Hosts the full-screen image gallery. It wraps its base context in the locale from the app's own
 * settings, inflates a data-bound layout, and passes the intent extras to the navigation graph as
 * the start destination's arguments. Launcher builds that intent, so the keys it writes are the
 * keys the gallery fragment later reads.
 */
package jp.co.jaldavan.entry.ui.previewall.image

import entrypoint.LocaleEntryPoint
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.content.Intent
import imagepreview.ImagePreviewUiModel
import model.ImagePreviewItem
import android.content.res.Configuration
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import insets.applyViewInsets
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.databinding.ActivityImagePreviewAllBinding
import jp.co.jaldavan.entry.ui.main.store.productlist.model.ProductId
import java.util.Locale

@AndroidEntryPoint
class ImagePreviewAllActivity : AppCompatActivity() {

    /**
     * When a context is given, a copy of its configuration gets the new locale, and the derived
     * context is passed to super, so the original resources are left untouched.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // Apply the locale from the app's own settings to this activity's context.
            val localeSettings = (newBase.applicationContext as LocaleEntryPoint).localeSettings()
            val configuration = Configuration(newBase.resources.configuration)
            configuration.setLocale(Locale(localeSettings.language, localeSettings.country))
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
            return
        }
        // A null context is passed on unchanged, with no locale applied.
        super.attachBaseContext(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityImagePreviewAllBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview_all)
        binding.lifecycleOwner = this
        binding.root.applyViewInsets()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Passing intent.extras here makes every extra that Launcher writes an argument of the
        // graph's start destination.
        navHostFragment.navController.setGraph(R.navigation.image_preview_all_graph, intent.extras)
    }

    object Launcher {
        /** Opens the gallery on the image [position] of [items]; [fav] names what they show, [productId] the store product they are of (logged with the screen). */
        fun start(context: Context, position: Int, items: List<ImagePreviewUiModel>, fav: String, productId: ProductId = ProductId("")) {
            // Only the image URLs are kept, and the position is sent as given; for example,
            // position 2 with five items opens on the third image.
            val intent = Intent(context, ImagePreviewAllActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            // The list is wrapped in an ArrayList because Intent.putExtra has no overload that
            // takes a List.
            intent.putExtra(NAV_ARG_IMAGES, ArrayList(items.map { ImagePreviewItem(it.imageUrl) }))
            intent.putExtra(NAV_ARG_IMAGE_POSITION, position)
            intent.putExtra(EXTRA_LOG_TITLE, fav)
            context.startActivity(intent)
        }
    }
}
