/*
 * Wraps the Solumina DAO authentication so that a successful result is also placed in the thread's
 * security context. This lets later steps on the same thread, such as the password-grant login in
 * SoluminaTokenServices, read the principal.
 */
package com.alvotor.solumina.api.security;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.dao.SoluminaDaoAuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Solumina customized AuthenticationProvider used internally by Solumina for Oauth2 authentication.
 *
 */
public class SoluminaDaoOauth2AuthenticationProvider extends SoluminaDaoAuthenticationProvider {

    /**
     * Authenticates and stores the result in the security context.
     */
    @Override
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        Authentication auth = super.authenticate(authentication);
        // Set here because executeLoginProcedure in SoluminaTokenServices reads the principal from
        // SecurityContextHolder and casts it to User.
        SecurityContextHolder.getContext().setAuthentication(auth);
        return auth;
    }

    @Override
    public UserDetails retrieveUser(String username, UsernamePasswordAuthenticationToken authentication)
            throws AuthenticationException {
        return super.retrieveUser(username, authentication);
    }
}
