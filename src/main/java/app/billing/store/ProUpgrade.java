/*
 * Value object for the pro upgrade entitlement, stored through the row id it inherits.
 */
package app.billing.store;

public final class ProUpgrade extends BaseEntity{

    public final boolean entitled;

    public ProUpgrade(final boolean entitled) {
        this.entitled = entitled;
    }
    /**
     * Equality and hashing use only the entitled flag and ignore rowId, so two upgrades with
     * different row ids but the same flag are equal; hashCode returns 1 for true and 0 for false
     * to match.
     */
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof ProUpgrade) {
                final ProUpgrade otherUpgrade = (ProUpgrade) other;
                if (this.entitled == otherUpgrade.entitled) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.entitled ? 1 : 0;
    }

    public String toString() {
        return "ProUpgrade(entitled=" + this.entitled + ")";
    }
}
