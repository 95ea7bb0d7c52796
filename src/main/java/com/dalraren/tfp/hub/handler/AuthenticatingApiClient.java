package com.dalraren.tfp.hub.handler;

import com.dalraren.tfp.auth.client.utils.TokenFetcher;

import java.net.HttpURLConnection;

/**
 * Sends "Authorization: Bearer <token>" from its token fetcher on every call that needs it. With
 * no fetcher set, requests go out without the header.
 */
public class AuthenticatingApiClient extends ApiClient {
    private TokenFetcher tokenFetcher;

    public TokenFetcher getTokenFetcher() {
        return tokenFetcher;
    }

    public void setTokenFetcher(TokenFetcher tokenFetcher) {
        this.tokenFetcher = tokenFetcher;
    }

    @Override
    protected void authenticate(HttpURLConnection connection) {
        if (tokenFetcher != null) {
            connection.setRequestProperty("Authorization", tokenFetcher.fetchToken().formatAuthorizationHeader());
        }
    }
}
