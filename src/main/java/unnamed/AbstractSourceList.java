/*
 * Same-type transform base that passes its source list to AbstractTransform.
 */
package unnamed;

import java.util.List;

public abstract class AbstractSourceList<T> extends AbstractTransform<T, T> {
    public AbstractSourceList(List<? extends ListSource<T>> sourceList) {
        super(sourceList);
    }
}
