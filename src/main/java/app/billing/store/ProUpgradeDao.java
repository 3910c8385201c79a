/*
 * Reads the stored Pro entitlement as live data and stores a new one by insert.
 */
package app.billing.store;

import androidx.lifecycle.LiveData;

public interface ProUpgradeDao {
    /**
     * Emits the stored entitlement, or null while none is stored.
     */
    LiveData<ProUpgrade> getProUpgradeLive();

    void insert(ProUpgrade proUpgrade);
}
