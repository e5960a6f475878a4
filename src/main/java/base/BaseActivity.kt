package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import jp.co.jaldavan.entry.EntryApplication

/** An activity whose view models come from the app's object graph. */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * The cast fails unless the application class is EntryApplication.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as EntryApplication).viewModelFactory
}
