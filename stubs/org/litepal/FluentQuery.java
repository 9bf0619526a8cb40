// Stands in for LitePal, the Android ORM: a query built by where and order, run by find or findFirst.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private String[] conditions = new String[0];
    private String orderBy;

    FluentQuery() {
    }

    /** conditions[0] is a where clause with ? marks, the rest are its arguments. */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        return find(type, false);
    }

    /** isEager fills each association field with its row (one level deep); otherwise they stay null. */
    public <T> List<T> find(Class<T> type, boolean isEager) {
        return Mapper.query(type, conditions, orderBy, null, isEager);
    }

    /** The first matching row, or null when none matches. */
    public <T> T findFirst(Class<T> type) {
        return Mapper.first(Mapper.query(type, conditions, orderBy, "1", false));
    }
}
