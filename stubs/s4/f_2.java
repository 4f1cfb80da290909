// Stand-in for the transport event store's database function: it runs on the open SQLiteDatabase.
package s4;

public interface f_2 {
    Object apply(Object db);
}
