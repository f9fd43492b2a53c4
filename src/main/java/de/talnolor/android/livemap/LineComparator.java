/*
 * Walks both names with separate indices. Outside digit runs it compares single characters, and
 * inside them it compares whole runs with leading zeros stripped. A digit facing a letter ends the
 * comparison at once.
 */
package de.talnolor.android.livemap;

import java.util.Comparator;

/**
 * Orders line names naturally: runs of digits compare as numbers, so "2" comes before "11" and
 * "N2" before "N10". Names that differ only in leading zeros fall back to plain string order, so
 * no two different names compare equal.
 */
public class LineComparator implements Comparator<String>
{
    public LineComparator(LiveMapManager manager)
    {
    }

    @Override
    public int compare(String a, String b)
    {
        // Two indices are needed because equal numbers can span different lengths, as in "007" and
        // "7".
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length())
        {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            if (isDigit(ca) && isDigit(cb))
            {
                int endA = digitsEnd(a, i);
                int endB = digitsEnd(b, j);
                String na = stripZeros(a.substring(i, endA));
                String nb = stripZeros(b.substring(j, endB));
                // More significant digits make a larger number; equal lengths compare digit by digit.
                if (na.length() != nb.length())
                    return na.length() - nb.length();
                int c = na.compareTo(nb);
                if (c != 0)
                    return c;
                i = endA;
                j = endB;
            }
            else if (isDigit(ca) != isDigit(cb))
            {
                // Numbers come before letters.
                return isDigit(ca) ? -1 : 1;
            }
            else
            {
                if (ca != cb)
                    return ca - cb;
                i++;
                j++;
            }
        }
        // Here one name is a prefix of the other, so the shorter one sorts first: "N" before "N2".
        if (i < a.length() || j < b.length())
            return i < a.length() ? 1 : -1;
        // Only names that are equal up to leading zeros get here, such as "N02" and "N2", and
        // plain string order separates them.
        return a.compareTo(b);
    }

    private static boolean isDigit(char c)
    {
        return c >= '0' && c <= '9';
    }

    private static int digitsEnd(String s, int from)
    {
        int end = from;
        while (end < s.length() && isDigit(s.charAt(end)))
            end++;
        return end;
    }

    private static String stripZeros(String digits)
    {
        int k = 0;
        // The last digit is kept, so "000" becomes "0" rather than empty.
        while (k < digits.length() - 1 && digits.charAt(k) == '0')
            k++;
        return digits.substring(k);
    }
}
