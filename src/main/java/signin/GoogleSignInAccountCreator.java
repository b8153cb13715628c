/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a sequence of tagged fields. It first
 * finds where this object's data ends, then reads one header per field and dispatches on the
 * header's low 16 bits, which hold the field id. Each value goes into a local, so fields may come
 * in any order, and absent ones keep their defaults. Unknown ids are skipped. After the loop it
 * checks the end position, then passes every local to the account constructor.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads fields until the data position reaches this end position.
        int end = ParcelReader.readObjectEnd(parcel);
        // Defaults for fields missing from the parcel: zero for numbers, null for references.
        long expirationTime = 0L;
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedId = null;
        ArrayList scopes = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < end) {
            // Casting the header to char keeps its low 16 bits as the field id. The whole header
            // is still passed to each reader.
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    idToken = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    email = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    displayName = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    photoUrl = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(parcel, header);
                    break;
                // The char literals '\b', '\t', '\n' and '\f' are field ids 8, 9, 10 and 12.
                case '\b':
                    expirationTime = ParcelReader.readLong(parcel, header);
                    break;
                case '\t':
                    obfuscatedId = ParcelReader.readString(parcel, header);
                    break;
                case '\n': {
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    // A size of 0 leaves scopes null rather than an empty list. Otherwise the list
                    // is read, and the position is set to the data start plus the size so the next
                    // header is read in the right place. For example, with data starting at 100
                    // and size 40, reading resumes at 140.
                    int size = ParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        scopes = null;
                        break;
                    }
                    scopes = parcel.createTypedArrayList(creator);
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 11:
                    givenName = ParcelReader.readString(parcel, header);
                    break;
                case '\f':
                    familyName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, not rejected, so a parcel carrying extra
                    // fields still parses.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks the loop stopped at the object's end before the account is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
