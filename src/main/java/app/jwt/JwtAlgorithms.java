/*
 * Holds a fixed list of HMAC signature algorithms from the jjwt library.
 */
package app.jwt;

import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Contains supported JWT signature algorithms.
 */
public final class JwtAlgorithms {

    /**
     * Ordered from HS512 down to HS256; the list is read-only, so add or set calls throw
     * UnsupportedOperationException.
     */
    public static final List<SignatureAlgorithm> SUPPORTED_ALGORITHMS = Collections.unmodifiableList(
            Arrays.asList(SignatureAlgorithm.HS512,
                    SignatureAlgorithm.HS384,
                    SignatureAlgorithm.HS256));

    private JwtAlgorithms() {
    }
}
