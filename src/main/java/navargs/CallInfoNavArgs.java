/*
 * Builds the navigation argument type for CallInfoBean once. It encodes values through a codec
 * that wraps the class's kotlinx serializer.
 */
package navargs;

import com.ps.virtualcall.model.CallInfoBean;
import com.ramcosta.composedestinations.generated.navtype.CallInfoBeanNavType;

import navcodec.SerializerCodec;

public final class CallInfoNavArgs {
  public static final CallInfoBeanNavType callInfoNavType;

  static {
    callInfoNavType = new CallInfoBeanNavType(new SerializerCodec<>(CallInfoBean.Companion.serializer()));
  }
}
