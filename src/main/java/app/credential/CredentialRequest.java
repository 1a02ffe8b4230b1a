/*
 * Holds an immutable credential request and writes it to an Android Parcel as numbered fields. The
 * constructor replaces null picker configs with fresh defaults. When version is below 3 it also
 * forces idTokenRequested to true and nulls the client id and nonce, whatever the caller passed.
 * writeToParcel writes fields 1 to 8 in order, then version under tag 1000. All of them sit
 * between a header begun at the start and finished at the end.
 */
package app.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.common.internal.Preconditions;

import creators.IndexedCreator;
import parcel.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class CredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialRequest> CREATOR;
    public final int version;
    public final boolean passwordLoginSupported;
    public final String[] accountTypes;
    public final CredentialPickerConfig credentialPickerConfig;
    public final CredentialPickerConfig credentialHintPickerConfig;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;
    public final boolean requireUserMediation;

    public CredentialRequest(
            int version,
            boolean passwordLoginSupported,
            String[] accountTypes,
            CredentialPickerConfig credentialPickerConfig,
            CredentialPickerConfig credentialHintPickerConfig,
            boolean idTokenRequested,
            String serverClientId,
            String idTokenNonce,
            boolean requireUserMediation) {

        this.version = version;
        this.passwordLoginSupported = passwordLoginSupported;
        // accountTypes must be non-null: checkNotNull throws and construction aborts before the
        // array is stored.
        Preconditions.checkNotNull(accountTypes);
        this.accountTypes = accountTypes;
        // A null config is swapped for a new default, so fields 3 and 4 of the parcel always get a
        // config object.
        if (credentialPickerConfig == null)
            credentialPickerConfig = new CredentialPickerConfig(2, 1, false, true, false);
        this.credentialPickerConfig = credentialPickerConfig;

        if (credentialHintPickerConfig == null)
            credentialHintPickerConfig = new CredentialPickerConfig(2, 1, false, true, false);
        this.credentialHintPickerConfig = credentialHintPickerConfig;

        // Versions before 3 always request an ID token and carry no client id or nonce
        if (version < 3) {
            this.idTokenRequested = true;
            this.serverClientId = null;
            this.idTokenNonce = null;
        } else {
            this.idTokenRequested = idTokenRequested;
            this.serverClientId = serverClientId;
            this.idTokenNonce = idTokenNonce;
        }
        this.requireUserMediation = requireUserMediation;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be handed to finishHeader after the last field, so every
        // field written in between belongs to this object.
        int start = ParcelWriter.beginHeader(20293, parcel);

        // Booleans go out as an int, 1 for true and 0 for false, under their field number.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(passwordLoginSupported ? 1 : 0);

        ParcelWriter.writeStringArray(parcel, 2, accountTypes, false);
        ParcelWriter.writeParcelable(parcel, 3, credentialPickerConfig, i, false);
        ParcelWriter.writeParcelable(parcel, 4, credentialHintPickerConfig, i, false);

        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(idTokenRequested ? 1 : 0);

        ParcelWriter.writeString(parcel, 6, serverClientId, false);
        ParcelWriter.writeString(parcel, 7, idTokenNonce, false);

        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(requireUserMediation ? 1 : 0);

        // Version is written last under its own tag 1000, not in the 1 to 8 sequence.
        ParcelWriter.writeHeader(parcel, 1000, 4);
        parcel.writeInt(version);

        ParcelWriter.finishHeader(start, parcel);
    }

    static {
        CREATOR = new IndexedCreator(28);
    }
}
