package com.beltazo.daijishou.google_drive

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineScope

/**
 * Records a successful Google sign-in on the GoogleDrive instance. It sets hasSignedIn, stores the
 * account and publishes it through the LiveData, then logs the account's fields through logger in
 * the given scope. When the ID token or server auth code is present, the log shows "<redacted>" in
 * its place; when it is absent, the log shows null.
 */
internal suspend fun GoogleDrive.logSignedInAccount(
    scope: CoroutineScope,
    googleSignInAccount: GoogleSignInAccount
) {
    hasSignedIn = true
    this.googleSignInAccount = googleSignInAccount
    _googleSignInAccountLiveData.value = googleSignInAccount
    // Tokens are not written to the log
    logger.debug(
        scope, "Google Drive getSignedInAccountFromIntent succeed." +
                "\nId: ${googleSignInAccount.id}" +
                "\nIdToken: ${googleSignInAccount.idToken?.let { "<redacted>" }}" +
                "\nisExpired: ${googleSignInAccount.isExpired}" +
                "\nDisplayName: ${googleSignInAccount.displayName}" +
                "\nEmail: ${googleSignInAccount.email}" +
                "\nRequestedScopes: ${googleSignInAccount.requestedScopes}" +
                "\nGrantedScopes: ${googleSignInAccount.grantedScopes}" +
                "\nServerAuthCode: ${googleSignInAccount.serverAuthCode?.let { "<redacted>" }}"
    )
}
