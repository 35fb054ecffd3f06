/*
 * Creates the app's sync account and, only on its first addition, enables automatic and periodic
 * sync for AppVariables.AUTHORITY and starts a sync. addAccountExplicitly returns false for an
 * existing account, so repeated calls change nothing.
 */
package com.bratatia.edf.controller.authenticator

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle

import com.bratatia.edf.controller.adapters.synchronize.SyncAdapter
import com.bratatia.edf.utils.AppVariables

object AccountGeneral {
    val account: Account = Account(AppVariables.ACCOUNT_NAME, AppVariables.ACCOUNT_TYPE)

    fun createSyncAccount(c: Context) {
        var newAccount = false
        val account = AccountGeneral.account
        val accountManager = c.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        if (accountManager.addAccountExplicitly(account, null, null)) {
            ContentResolver.setIsSyncable(account, AppVariables.AUTHORITY, 1)
            ContentResolver.setSyncAutomatically(account, AppVariables.AUTHORITY, true)
            // The Bundle holds no extras; the last argument is the poll frequency in seconds.
            ContentResolver.addPeriodicSync(account, AppVariables.AUTHORITY, Bundle(), 1.toLong())
            newAccount = true
        }
        if (newAccount) {
            SyncAdapter.Companion.performSync()
        }
    }
}
