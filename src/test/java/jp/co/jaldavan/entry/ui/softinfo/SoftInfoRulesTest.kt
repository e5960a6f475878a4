/*
 * Tests drive SoftInfoViewModel directly, with no screen: each view model comes from the app's own
 * factory in a fresh ViewModelStore, with its tag set before use. The first test checks that the
 * description's display state moves only from settled states and that the page is fetched just
 * once. The second checks that a load fills the content state, and that a failing backend leaves
 * the page Unavailable with the description Collapsed.
 */
package jp.co.jaldavan.entry.ui.softinfo

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import backend.Backend
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import softcontent.SoftInfoContent

/** The rules the software-info page rests on: the description's state machine and the page's load. */
@RunWith(RobolectricTestRunner::class)
class SoftInfoRulesTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    private fun viewModel(tagId: String = "1001"): SoftInfoViewModel {
        val app = RuntimeEnvironment.getApplication() as EntryApplication
        // A new ViewModelStore on each call gives every call its own instance, shared with no
        // screen and with no other call.
        return ViewModelProvider.create(ViewModelStore(), app.viewModelFactory)[SoftInfoViewModel::class.java].also {
            it.tagId = tagId
            it.tagName = "{}"
        }
    }

    @Test
    fun descriptionMovesOnlyFromSettledStatesAndSettlesAfterRefresh() {
        val vm = viewModel()
        val display = vm.stateMachine.displayState
        vm.toggleExpanded()
        // Toggling from the starting state goes to Collapsing, a moving state that settles on its
        // own later.
        assertEquals(SoftInfoDisplayState.Collapsing, display.value)
        // A toggle while moving is ignored.
        vm.toggleExpanded()
        assertEquals(SoftInfoDisplayState.Collapsing, display.value)
        // Only after it settles at Collapsed does a toggle take effect again, this time moving
        // through Expanding to Expanded.
        idleUntil { display.value == SoftInfoDisplayState.Collapsed }
        vm.toggleExpanded()
        assertEquals(SoftInfoDisplayState.Expanding, display.value)
        idleUntil { display.value == SoftInfoDisplayState.Expanded }
        // The page is loaded once; later toggles only settle the state.
        assertEquals(1, backend.requests.count { it == "GET v1/softtags/1001" })
    }

    @Test
    fun pageLoadFillsContentAndAFailedLoadShowsUnavailable() {
        val vm = viewModel()
        vm.toggleExpanded()
        idleUntil { vm.stateMachine.contentState.value is SoftInfoContent }
        val content = vm.stateMachine.contentState.value as SoftInfoContent
        // Both screenshot URLs arrive in order, and the page holds 3 news items, matching the
        // first page of the news list in the page tests.
        assertEquals(listOf("http://127.0.0.1/img/pq-s1.png", "http://127.0.0.1/img/pq-s2.png"), content.details.screenshots)
        assertEquals(3, content.details.news?.items?.size)

        // Tag 2002 is set to fail with 500 before its view model is even made, so its very first
        // load fails.
        backend.fail("v1/softtags/2002", 500)
        val failing = viewModel("2002")
        failing.toggleExpanded()
        idleUntil { failing.stateMachine.uiState.value == SoftInfoUiState.Unavailable }
        // Even after the failed load, the description settles at Collapsed instead of staying
        // stuck in Collapsing.
        assertEquals(SoftInfoDisplayState.Collapsed, failing.stateMachine.displayState.value)
    }
}
