package app.ui

import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneOppoBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.AtTimeStarter
import com.ps.virtualcall.ui.CallTouchListener
import com.ps.virtualcall.ui.DelayedStarter
import com.ps.virtualcall.ui.startCallUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CallOppoBindingAction(
    private val callInfo: CallInfoBean,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val rootView: View,
    private val callState: MutableState<*>,
    private val hangupState: MutableState<*>
) : Function1<CallPhoneOppoBinding, Unit> {

    override fun invoke(binding: CallPhoneOppoBinding) {
        val addressView = binding.f
        addressView.text = callInfo.address

        val numberView = binding.g
        numberView.text = callInfo.phone

        val bg = callInfo.bg
        val backgroundView = binding.a
        if (bg != null) {
            backgroundView.setImageResource(bg)
        } else if (callInfo.bgPath != null) {
            backgroundView.setImageBitmap(BitmapFactory.decodeFile(callInfo.bgPath))
        }

        val headIcon = callInfo.headIcon
        val headView = binding.b
        if (headIcon != null) {
            headView.setImageResource(headIcon)
        } else {
            headView.setImageBitmap(BitmapFactory.decodeFile(callInfo.headIconPath))
        }

        val clickListener = OppoClickListener(
            binding = binding,
            activity = activity,
            rootView = rootView,
            callState = callState,
            hangupState = hangupState
        )
        binding.i.setOnClickListener(clickListener)

        val atTimeChecked = callInfo.atTimeChecked
        val atTime = callInfo.atTime
        val delayTime = callInfo.delayTime
        if (atTimeChecked && atTime != null && atTime > 0L) {
            scope.launch(block = AtTimeStarter(callInfo, binding, rootView, activity, hangupState, callState))
        } else if (delayTime != null && delayTime > 0L) {
            scope.launch(block = DelayedStarter(callInfo, binding, rootView, activity, hangupState, callState))
        } else {
            val relativeLayout = binding.d
            startCallUi(
                rootView, activity, callInfo, hangupState, callState,relativeLayout
            )
        }

        val touchListener = CallTouchListener(
            binding = binding,
            scope = scope,
            callInfo = callInfo,
            hangupState = hangupState,
            callState = callState,
            activity = activity,
            rootView = rootView
        )
        val touchView = binding.c
        touchView.setOnTouchListener(touchListener)
        touchView.setOnClickListener(NoOpClickListener())
    }
}
