/*
 * Collects the call-setup form into a CallInfoBean and opens the matching call screen. On invoke
 * it copies the settings held by CallInfoVm into the bean inside callInfoState, editing that
 * object in place through apply. It then validates the phone and address. When both pass, it hands
 * the same bean to the route of the screen that callType selects.
 */
package app.ui

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.destinations.CallHuaweiPageDestination
import app.destinations.CallOppoPageDestination
import app.destinations.CallQqPageDestination
import app.destinations.CallVivoPageDestination
import app.destinations.CallWxPageDestination
import app.destinations.CallXiaomiPageDestination
import files.UriFileResolver
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.model.RingBean
import com.ps.virtualcall.viewmodel.CallInfoVm
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import toast.ToastHelper

class CreateCallAction(
    private val callInfoState: MutableState<CallInfoBean>,
    private val viewModel: CallInfoVm,
    private val ringList: ArrayList<RingBean>,
    private val activity: MainActivity,
    private val callType: Int,
    private val navController: NavHostController,
    private val headIconPathState: MutableState<String?>
) : () -> Unit {
    /**
     * Every field is written before any check runs, so the bean keeps the new values even when a
     * toast stops the navigation.
     */
    override fun invoke() {
        callInfoState.value.apply {
            outPlay = viewModel.isSpeakerOn.value
            ring = viewModel.ringEnabled.value
            // ringIndex is an index into ringList; with no ringtone there (a device without system
            // ringtones) neither field is set.
            val ringBean = ringList.getOrNull(viewModel.ringIndex.intValue)
            // A ringtone with a uri is turned into a file path through UriFileResolver; otherwise
            // its ringId is used. Only one of ringUri and ringId is written per call, and the
            // other keeps whatever the bean already held.
            if (ringBean?.uri != null) {
                ringUri =
                    UriFileResolver.uriToFile(activity, ringBean.uri).path
            } else if (ringBean != null) {
                ringId = ringBean.ringId
            }
            phone = viewModel.phoneNumber.value
            // voiceIndex selects the voiceList entry and must be a valid index.
            voice = viewModel.voiceList[viewModel.voiceIndex.value].voiceId
            voicePath = viewModel.voiceList[viewModel.voiceIndex.value].path
            address = viewModel.address.value
            // The picked avatar wins; the default picture only stands in when none was picked.
            headIcon = if (headIconPathState.value == null) R.drawable.phone_default_img else null
            headIconPath = headIconPathState.value
            delayTime = viewModel.delaySeconds.value * 1000
            // delayTime above is delaySeconds times 1000, so 5 becomes 5000; atTime is the
            // epoch-millisecond value set by TimePickerConfirmAction.
            atTime = viewModel.atTime.value
            repeatCount = viewModel.repeatCount.value
            vibrate = viewModel.vibrate.value
            atTimeChecked = viewModel.atTimeChecked.value
        }
        when {
            // The checks run in order, and only the first failure shows a toast. TextUtils.isEmpty
            // treats null and "" alike.
            TextUtils.isEmpty(callInfoState.value.phone) -> {
                ToastHelper.show("请输入号码或联系人")
            }

            // The address is required only for call types below 5. Types 5 and 6 skip this check
            // and go straight to navigation.
            callType < 5 && TextUtils.isEmpty(callInfoState.value.address) -> {
                ToastHelper.show("请输入号码归属地")
            }

            else -> {
                // The types map to screens as follows: 1 Huawei, 2 Xiaomi, 3 Oppo, 4 Vivo, 5 QQ
                // and 6 WeChat. Any other value, such as 0 or 7, matches no branch, so a valid
                // form then does nothing.
                when (callType) {
                    1 -> {
                        navController.toDestinationsNavigator().navigate(CallHuaweiPageDestination.buildRoute(callInfoState.value))
                    }

                    2 -> {
                        navController.toDestinationsNavigator().navigate(CallXiaomiPageDestination.buildRoute(callInfoState.value))
                    }

                    3 -> {
                        navController.toDestinationsNavigator().navigate(CallOppoPageDestination.buildRoute(callInfoState.value))
                    }

                    4 -> {
                        navController.toDestinationsNavigator().navigate(CallVivoPageDestination.buildRoute(callInfoState.value))
                    }

                    5 -> {
                        navController.toDestinationsNavigator().navigate(CallQqPageDestination.buildRoute(callInfoState.value))
                    }

                    6 -> {
                        navController.toDestinationsNavigator().navigate(CallWxPageDestination.buildRoute(callInfoState.value))
                    }
                }
            }
        }
    }
}
