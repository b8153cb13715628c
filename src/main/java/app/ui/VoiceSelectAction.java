package app.ui;

import com.ps.virtualcall.model.VoiceBean;
import com.ps.virtualcall.viewmodel.CallInfoVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceSelectAction implements Function1 {
    public final CallInfoVm callInfoVm;
    public final VoiceBean voiceBean;

    public VoiceSelectAction(CallInfoVm callInfoVm, VoiceBean voiceBean) {
        this.callInfoVm = callInfoVm;
        this.voiceBean = voiceBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Speed drops to 0 on every call, so unchecking leaves 0; when checked and voiceBean is
        // absent from voiceList, indexOf gives -1.
        callInfoVm.speed.setIntValue(0);
        if (booleanValue) {
            callInfoVm.speed.setIntValue(callInfoVm.voiceList.indexOf(voiceBean));
        }
        return Unit.INSTANCE;
    }
}
