-- The Registrar database that FindClassesApplet reads. Find reads "select *" by position, so the
-- columns stand in the order of the applet's table headers.
CREATE DATABASE IF NOT EXISTS Registrar;
USE Registrar;

DROP TABLE IF EXISTS courses;
CREATE TABLE courses (
    crn INT NOT NULL,
    department VARCHAR(20) NOT NULL,
    coursenumber INT NOT NULL,
    title VARCHAR(100) NOT NULL,
    instructor VARCHAR(50) NOT NULL,
    credits INT NOT NULL,
    capacity INT NOT NULL,
    meetinginfo VARCHAR(50) NOT NULL
);

INSERT INTO courses VALUES
    (10101, 'CS', 101, 'Intro to Programming', 'Smith', 3, 30, 'MWF 9:00-9:50'),
    (10102, 'CS', 201, 'Data Structures', 'Jones', 4, 25, 'TR 10:00-11:15'),
    (20101, 'MATH', 151, 'Calculus', 'Brown', 4, 130, 'MWF 11:00-11:50'),
    (20102, 'MATH', 250, 'Linear Algebra', 'Smith', 3, 35, 'TR 1:00-2:15'),
    (30101, 'ENGL', 110, 'Composition', 'Davis', 3, 25, 'MWF 9:00-9:50');
