/*
 * Fills My Page's header from two `MyPageViewModel` LiveData values, the user and the account
 * status. It wires the settings, GPS check-in and points buttons. Settings starts an activity,
 * while the other two navigate through actions of the navigation graph.
 */
package jp.co.jaldavan.entry.ui.main.mypage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import account.AccountStatus
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.setting.AccountSettingActivity

/** My Page: the account summary, the settings, points and GPS check-in buttons, above the play-record and check-in cards ([MyPageChildFragment]). */
class MyPageFragment : BaseFragment(R.layout.my_page_fragment) {
    private val viewModel: MyPageViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nickname = view.requireViewById<TextView>(R.id.nickname)
        val status = view.requireViewById<TextView>(R.id.account_status)
        // A null user, as before sign-in, shows the guest label.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            nickname.text = user?.nickname ?: getString(R.string.my_page_guest)
        }
        // Only `LINKED` shows the linked text; any other status, null included, shows "not
        // linked".
        viewModel.accountStatus.observe(viewLifecycleOwner) {
            status.setText(if (it == AccountStatus.LINKED) R.string.my_page_account_linked else R.string.my_page_account_not_linked)
        }
        view.requireViewById<View>(R.id.my_page_settings).setOnClickListener {
            startActivity(Intent(requireContext(), AccountSettingActivity::class.java))
        }
        // These actions are defined from the My Page destination, so they work only while it is
        // the current one.
        view.requireViewById<View>(R.id.my_page_gps_check_in).setOnClickListener {
            findNavController().navigate(R.id.action_my_page_fragment_to_check_in_gps_fragment)
        }
        view.requireViewById<View>(R.id.my_page_points).setOnClickListener {
            findNavController().navigate(R.id.action_my_page_fragment_to_point_detail_fragment)
        }
    }
}
