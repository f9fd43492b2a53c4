package de.talnolor.hci;

import de.talnolor.a.ac;
import de.talnolor.a.ad;
import de.talnolor.a.t;
import de.talnolor.a.w;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Null or empty collections yield null rather than an empty result. Elements are added in
 * iteration order.
 */
public class CollectionConverter implements ad<Collection<?>> {

    @Override
    public w a(Collection<?> eCol, Type iType, ac iContext) {
        t j = null;
        if (eCol != null && !eCol.isEmpty()) {
            j = new t();
            for (Object e : eCol) {
                j.a(iContext.a(e));
            }
        }
        return j;
    }

}
