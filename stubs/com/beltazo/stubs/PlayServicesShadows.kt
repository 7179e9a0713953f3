// Stand-in for Google Play services, an app that isn't installed under Robolectric: shadows that
// report the services as available and hand out an OAuth token for any account, as Play services
// does once an account has granted the scopes. A run or test lists them in its Robolectric
// configuration (@Config(shadows = [...])).
package com.beltazo.stubs

import android.accounts.Account
import android.content.Context
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}

@Implements(GoogleAuthUtil::class)
class ShadowGoogleAuthUtil {
    companion object {
        @JvmStatic
        @Implementation
        fun getToken(context: Context, account: Account, scope: String): String = "stand-in-${account.name}-${scope.hashCode()}"

        @JvmStatic
        @Implementation
        fun getToken(context: Context, accountName: String, scope: String): String = "stand-in-$accountName-${scope.hashCode()}"
    }
}
