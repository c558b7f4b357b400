package picker.base;

/** An entry of a picker list: the title it is shown and searched by. */
public interface Searchable {
    String getTitle();
}
