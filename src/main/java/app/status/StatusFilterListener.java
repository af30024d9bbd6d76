/*
 * Both callbacks have empty bodies, so any filter, null included, and any call order leave the
 * page unchanged.
 */
package app.status;

import search.SearchListener;

/** The Updates page's search listener: the page has nothing to filter, so both do nothing. */
public final class StatusFilterListener implements SearchListener {
    @Override
    public void applyFilter(String filter) {
    }

    @Override
    public void resetFilter() {
    }
}
