// Stand-in for the (unidentified) library interface PageFactory implements: makes the page for an index.
package app.factory;

public interface PageProvider {
    Page create(int index);
}
