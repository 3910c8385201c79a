/*
 * Shared base that gives entities a mutable integer row id, starting at 1.
 */
package app.billing.store;

public abstract class BaseEntity {
    public int rowId = 1;
}
