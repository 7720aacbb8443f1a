package helpers;

/** history.Checks under the name the video player's completion listener uses. */
public class Checks extends history.Checks {
}
