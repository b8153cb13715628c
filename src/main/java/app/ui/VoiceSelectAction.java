/*
 * A selection callback that maps a checked voice to its position in callInfoVm's voice list and
 * stores that position in voiceIndex.
 */
package app.ui;

import com.ps.virtualcall.model.VoiceBean;
import com.ps.virtualcall.viewmodel.CallInfoVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceSelectAction implements Function1<Boolean, Unit> {
    public final CallInfoVm callInfoVm;
    public final VoiceBean voiceBean;

    public VoiceSelectAction(CallInfoVm callInfoVm, VoiceBean voiceBean) {
        this.callInfoVm = callInfoVm;
        this.voiceBean = voiceBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean obj) {
        boolean booleanValue = obj.booleanValue();
        // The index is reset to 0 first, so a false argument leaves voiceIndex at 0.
        callInfoVm.getVoiceIndex().setIntValue(0);
        if (booleanValue) {
            // indexOf relies on VoiceBean.equals and yields -1 when the bean is not in the list.
            callInfoVm.getVoiceIndex().setIntValue(callInfoVm.getVoiceList().indexOf(voiceBean));
        }
        return Unit.INSTANCE;
    }
}
