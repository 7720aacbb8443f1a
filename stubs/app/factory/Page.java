// Stand-in for the (unidentified) library's page type that PageProvider makes.
package app.factory;

public interface Page {
}
