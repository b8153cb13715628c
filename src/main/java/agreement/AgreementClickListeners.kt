package agreement

import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.UserAgreementLambda
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.util.StoreFlows
import kotlinx.coroutines.flow.update

/** "同意": the agreement is stored and the dialog closes; WelcomePage then goes on. */
class AgreeClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        StoreFlows.privacyFlowLazy.value.update { it.copy(agreed = true) }
        dialog.dismiss()
    }
}

/** "不同意": the app is left. */
class DisagreeClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.requireActivity().finish()
    }
}

/** "《用户协议》": the dialog makes way for WebPage; WelcomePage shows it again on the way back. */
class UserAgreementClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        openText(dialog, 0)
    }
}

/** "《隐私政策》": as UserAgreementClickListener, for the privacy policy. */
class PrivacyPolicyClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        openText(dialog, 1)
    }
}

private fun openText(dialog: DialogFragment, kind: Int) {
    val navController = (dialog.requireActivity() as MainActivity).navController!!
    dialog.dismiss()
    UserAgreementLambda(navController, kind).invoke()
}
