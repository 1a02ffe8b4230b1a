/*
 * Immutable value for a token result: the token string, its expiration timestamp and an int
 * response code. equals and hashCode cover all three fields. Code 0 matches only 0 and is left out
 * of the hash. toString shows codes 1 to 3 by name.
 */
package app.installation;

import app.builders.ResultBuilder;

import app.anim.EnumCodes;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TokenResult)) {
            return false;
        }
        TokenResult tokenResult = (TokenResult) obj;
        if (!(this.token == null ? tokenResult.token == null : this.token.equals(tokenResult.token)) || this.tokenExpirationTimestamp != tokenResult.tokenExpirationTimestamp) {
            return false;
        }
        // Zero means no code and matches only zero; any other code goes through EnumCodes.equal.
        if (this.responseCode == 0) {
            if (tokenResult.responseCode != 0) {
                return false;
            }
        } else if (!EnumCodes.equal(this.responseCode, tokenResult.responseCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.token == null ? 0 : this.token.hashCode();
        long expiration = this.tokenExpirationTimestamp;
        // The long timestamp is folded to an int by xoring its upper and lower 32 bits before it
        // is mixed with the token hash.
        return (this.responseCode != 0 ? EnumCodes.hash(this.responseCode) : 0) ^ ((((hashCode ^ 1000003) * 1000003) ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003);
    }

    @Override
    public final String toString() {
        String token = this.token;
        long expiration = this.tokenExpirationTimestamp;
        int code = this.responseCode;
        // 1 prints as OK, 2 as BAD_CONFIG and 3 as AUTH_ERROR; any other value prints as null.
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + expiration + ", responseCode=" + (code != 1 ? code != 2 ? code != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK") + "}";
    }

    /**
     * Returns a ResultBuilder rather than a TokenResult, with its timestamp preset to 0.
     */
    public static ResultBuilder createDefault() {
        ResultBuilder builder = new ResultBuilder('\0', 5);
        builder.timestamp = 0L;
        return builder;
    }
}
