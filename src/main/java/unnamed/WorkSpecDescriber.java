/*
 * Enum singleton with one describing function.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

/** Names a spec's kind for messages: "Periodic" or "OneTime". */
public enum WorkSpecDescriber {
    INSTANCE;

    public String invoke(final WorkSpec spec) {
        // isPeriodic is true when the spec has a nonzero interval.
        return spec.isPeriodic() ? "Periodic" : "OneTime";
    }
}
