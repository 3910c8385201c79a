/*
 * Room database holding the purchases and the Pro entitlement, built once under the file name
 * purchase_db and shared through getInstance.
 */
package com.beldemex.hiit_trainer.billing

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.billing.store.ProUpgrade
import app.billing.store.ProUpgradeDao
import app.billing.store.PurchaseDao
import app.billing.store.PurchaseHolder

/**
 * The billing state kept on the device: the verified purchases and the Pro entitlement.
 * LocalBillingDb_Impl holds the schema.
 */
@Database(entities = [ProUpgrade::class, PurchaseHolder::class], version = 1)
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun purchases(): PurchaseDao

    abstract fun proUpgrade(): ProUpgradeDao

    companion object {
        @Volatile
        private var instance: LocalBillingDb? = null

        fun getInstance(application: Application): LocalBillingDb =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(application, LocalBillingDb::class.java, "purchase_db")
                    .build()
                    .also { instance = it }
            }
    }
}
