/*
 * Immutable value for the outcome of an installation request: uri, fid, refresh token, a nested
 * TokenResult and an int response code. equals and hashCode cover every field in the same order. A
 * response code of 0 counts as having no code: it matches only another 0 and adds nothing to the
 * hash. toString shows codes 1 and 2 by name.
 */
package app.installation;

import app.anim.EnumCodes;

public final class InstallationResponse {
    public final String uri;

    public final String fid;

    public final String refreshToken;

    public final TokenResult authToken;

    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationResponse)) {
            return false;
        }
        InstallationResponse installationResponse = (InstallationResponse) obj;
        if (!(this.uri == null ? installationResponse.uri == null : this.uri.equals(installationResponse.uri))
                || !(this.fid == null ? installationResponse.fid == null : this.fid.equals(installationResponse.fid))
                || !(this.refreshToken == null ? installationResponse.refreshToken == null : this.refreshToken.equals(installationResponse.refreshToken))
                || !(this.authToken == null ? installationResponse.authToken == null : this.authToken.equals(installationResponse.authToken))) {
            return false;
        }
        // Code 0 means no code, so it equals only another 0; nonzero codes are compared through
        // EnumCodes.equal instead of ==.
        if (this.responseCode == 0) {
            if (installationResponse.responseCode != 0) {
                return false;
            }
        } else if (!EnumCodes.equal(this.responseCode, installationResponse.responseCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.uri == null ? 0 : this.uri.hashCode();
        int hashCode2 = this.fid == null ? 0 : this.fid.hashCode();
        int hashCode3 = this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        int hashCode4 = this.authToken == null ? 0 : this.authToken.hashCode();
        int code = this.responseCode;
        // Each field's hash is folded in by xor and then a multiply by 1000003, in the same order
        // equals checks them. A code of 0 adds 0 rather than going through EnumCodes.hash, so two
        // equal objects always get equal hashes.
        return ((((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003) ^ (code == 0 ? 0 : EnumCodes.hash(code));
    }

    @Override
    public final String toString() {
        String uri = this.uri;
        String fid = this.fid;
        String refreshToken = this.refreshToken;
        TokenResult authToken = this.authToken;
        int code = this.responseCode;
        // 1 prints as OK and 2 as BAD_CONFIG; every other value, including 0, prints as null.
        return "InstallationResponse{uri=" + uri + ", fid=" + fid + ", refreshToken=" + refreshToken + ", authToken=" + authToken + ", responseCode=" + (code != 1 ? code != 2 ? "null" : "BAD_CONFIG" : "OK") + "}";
    }
}
