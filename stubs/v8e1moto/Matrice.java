package v8e1moto;

import java.io.Serializable;

/**
 * Stand-in for v8e1moto.Matrice of another program: the serialised matrix object that
 * CalcoloSet.leggiMatrici reads from the data folder. CalcoloSet only deserialises and holds it,
 * so the stand-in is just a Serializable class.
 */
public class Matrice implements Serializable
{
	private static final long serialVersionUID = 1L;
}
