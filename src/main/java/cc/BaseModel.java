package cc;

import java.io.Serializable;

/** Root of the app's models; they travel in Intents and Bundles. */
public abstract class BaseModel implements Serializable {
}
