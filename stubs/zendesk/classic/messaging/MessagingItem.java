// Stand-in for zendesk.classic.messaging.MessagingItem of the Zendesk classic messaging SDK (no registry
// serves it): the items of the conversation log the app's app/messaging helpers look at: the user's
// queries, a response offering options, system messages, and the options themselves.
package zendesk.classic.messaging;

import java.util.List;

public abstract class MessagingItem {

    /** A message the user sent. */
    public abstract static class Query extends MessagingItem {
    }

    /** An agent or bot response offering [options] to pick from. */
    public static class OptionsResponse extends MessagingItem {
        private final List<Option> options;

        public OptionsResponse(List<Option> options) {
            this.options = options;
        }

        public List<Option> getOptions() {
            return options;
        }
    }

    /** A line from the system (not from a person). */
    public static class SystemMessage extends MessagingItem {
    }

    /** One option of an options response; options compare by id and text. */
    public static final class Option {
        private final String id;
        private final String text;

        public Option(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Option)) return false;
            Option other = (Option) o;
            return id.equals(other.id) && text.equals(other.text);
        }

        @Override
        public int hashCode() {
            return 31 * id.hashCode() + text.hashCode();
        }
    }
}
