// Stand-in for Bugtags' BugtagsOptions (com.bugtags.library), which Maven Central does not serve.
// Holds the options the app sets.
package com.bugtags.library;

public class BugtagsOptions {

    private final boolean startAsync;

    private BugtagsOptions(Builder builder) {
        this.startAsync = builder.startAsync;
    }

    public static class Builder {

        private boolean startAsync;

        public Builder startAsync(boolean startAsync) {
            this.startAsync = startAsync;
            return this;
        }

        public BugtagsOptions build() {
            return new BugtagsOptions(this);
        }
    }
}
