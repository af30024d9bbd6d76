package search;

/**
 * What MainActivity's search box filters: the page shown last registers itself as
 * MainActivity.helper. The files also name it app.search.SearchListener.
 */
public interface SearchListener {
    /** Shows only the records that match the filter; null shows them all. */
    void applyFilter(String filter);

    /** Shows the whole list again. */
    void resetFilter();
}
