package app.ui

import com.ps.virtualcall.viewmodel.CallInfoVm

class ViewModelTextSetter(private val viewModel: CallInfoVm) : (String) -> Unit {
    override fun invoke(text: String) {
        // CreateCallAction later copies statusText into the call's address.
        viewModel.address.value = text
    }
}
