/*
 * Orders SortModel objects by their sort letter with the same rules as LetterComparator: "@"
 * first, "#" last, and the rest by String.compareTo.
 */
package com.sollavex.kkmy.sortlistview;

import java.util.Comparator;

public class SortModelComparator implements Comparator {

    @Override
    public int compare( Object lhs, Object rhs ) {
        SortModel o1 = ( SortModel ) lhs;
        SortModel o2 = ( SortModel ) rhs;
        return compareSortModels( o1, o2 );
    }

    public int compareSortModels( SortModel lhs, SortModel rhs ) {
        // Equal letters, "@" and "#" included, compare as 0 before the special cases are checked.
        // Both sort letters must be set, since they are used without null checks.
        if ( lhs.getSortLetter().equals( rhs.getSortLetter() ) ) {
            return 0;
        } else if ( lhs.getSortLetter().equals( "@" ) || rhs.getSortLetter().equals( "#" ) ) {
            return -1;
        } else if ( lhs.getSortLetter().equals( "#" ) || rhs.getSortLetter().equals( "@" ) ) {
            return 1;
        } else {
            return lhs.getSortLetter().compareTo( rhs.getSortLetter() );
        }
    }

}
