package app.ui

import com.ps.virtualcall.viewmodel.CallInfoVm

class ViewModelTextSetter(private val viewModel: CallInfoVm) : (String) -> Unit {
    override fun invoke(text: String) {
        // CallStartAction2 later copies statusText into the call's address.
        viewModel.address.value = text
    }
}
