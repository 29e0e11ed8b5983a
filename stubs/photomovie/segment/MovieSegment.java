// Plain stand-in for photomovie.segment.MovieSegment (the PhotoMovie library, not served by any
// registry here): one part of a movie, drawn with a painter of type T.
package photomovie.segment;

public abstract class MovieSegment<T> {
}
