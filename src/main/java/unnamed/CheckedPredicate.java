package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.Predicate;

@GwtCompatible
public interface CheckedPredicate<T> extends Predicate<T> {
  /**
   * Returns the result of evaluating this predicate on the given input.
   */
  @CanIgnoreReturnValue
  boolean apply(T input);

  @Override
  boolean equals(Object object);

  @Override
  boolean test(T input);
}
