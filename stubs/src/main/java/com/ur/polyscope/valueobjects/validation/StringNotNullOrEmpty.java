// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.valueobjects.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
public @interface StringNotNullOrEmpty {
}
