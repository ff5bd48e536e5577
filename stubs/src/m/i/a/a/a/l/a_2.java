// Stand-in for the list library's multi-type item (not served as this name): its row type.
package m.i.a.a.a.l;

public interface a_2 {
    int getItemType();
}
