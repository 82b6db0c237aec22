/*
 * Holds an authentication type with an optional access token; the one-argument constructor leaves
 * the token null.
 */
package app.api.auth;

public class AuthMethod {
    public final String type;
    public final String accessToken;

    public AuthMethod(String type) {
        this.type = type;
        this.accessToken = null;
    }

    public AuthMethod(String type, String accessToken) {
        this.type = type;
        this.accessToken = accessToken;
    }

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("AuthMethod{");
        sb.append("type='").append(type).append('\'');
        // Prints the token value itself, or null when the one-argument constructor was used.
        sb.append(", accessToken='").append(accessToken).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
