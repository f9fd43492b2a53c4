/* Stand-in annotation of the model's JSON layer: version from which a field no longer travels. */
package de.talnolor.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface e
{
    double a();
}
