/*
 * Builds the navigation argument type for WebParams once, using a codec around its kotlinx
 * serializer.
 */
package navargs;

import com.ps.virtualcall.model.WebParams;
import com.ramcosta.composedestinations.generated.navtype.WebParamsNavType;

import navcodec.SerializerCodec;

public final class WebParamsNavArgs {
  public static final WebParamsNavType webParamsNavType;

  static {
    webParamsNavType = new WebParamsNavType(new SerializerCodec<>(WebParams.Companion.serializer()));
  }
}
