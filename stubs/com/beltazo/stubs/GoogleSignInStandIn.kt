// Stand-in for Google Sign-In's account picker, a Play services screen that can't run here: it
// answers the sign-in Intent the way the picker does once an account is chosen, keeping the
// account (with the scopes that the options request) as the last signed-in one and returning it
// in the result Intent that GoogleSignIn.getSignedInAccountFromIntent reads.
package com.beltazo.stubs

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.common.api.Status

object GoogleSignInStandIn {
    fun signIn(context: Context, email: String, options: GoogleSignInOptions): Intent {
        val account = GoogleSignInAccount.fromAccount(Account(email, "com.google"))!!
            .requestExtraScopes(*options.scopeArray)
        Storage.getInstance(context).saveDefaultGoogleSignInAccount(account, options)
        return Intent()
            .putExtra("googleSignInAccount", account)
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }
}
