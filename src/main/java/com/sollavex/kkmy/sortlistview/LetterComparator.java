/*
 * Orders strings with "@" before every other string and "#" after every other string, and compares
 * the rest with String.compareTo.
 */
package com.sollavex.kkmy.sortlistview;

import java.util.Comparator;

public class LetterComparator implements Comparator {

    @Override
    public int compare( Object lhs, Object rhs ) {
        String o1 = ( String ) lhs;
        String o2 = ( String ) rhs;
        return compareLetters( o1, o2 );
    }

    public int compareLetters( String lhs, String rhs ) {
        if ( ( "@".equals( lhs ) || "#".equals( lhs ) ) && lhs.equals( rhs ) ) {
            return 0;
        } else if ( "@".equals( lhs ) || "#".equals( rhs ) ) {
            // For example, "@" against "A" gives -1, and "A" against "#" gives -1. A string equal
            // to itself as "@" or "#" has already returned 0 above.
            return -1;
        } else if ( "#".equals( lhs ) || "@".equals( rhs ) ) {
            // "#" against "@" lands here and gives 1.
            return 1;
        } else {
            return lhs.compareTo( rhs );
        }
        
    }

}
